// Stand-in for MVPArms' IView: a marker for the views that presenters drive.
package com.jess.arms.mvp

interface IView
