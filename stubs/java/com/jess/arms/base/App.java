// Stand-in for MVPArms' App: only the members this app calls.
package com.jess.arms.base;

import androidx.annotation.NonNull;

import com.jess.arms.di.component.AppComponent;

/**
 * Implemented by the Application; screens take their AppComponent from it.
 */
public interface App {
    @NonNull
    AppComponent getAppComponent();
}
