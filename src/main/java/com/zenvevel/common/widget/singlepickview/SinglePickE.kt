package com.zenvevel.common.widget.singlepickview

/**
 * One row of the single pick dialog: its text and whether it is the chosen one.
 */
class SinglePickE(val name: String, var selected: Boolean = false)
