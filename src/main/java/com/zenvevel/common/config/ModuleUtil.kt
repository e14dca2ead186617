package com.zenvevel.common.config

object ModuleUtil {

    /**
     * Screen of each message module; the name is the module's module_eng in upper case
     * (MsgUtils: valueOf(module_eng_union.toUpperCase())).
     */
    enum class MsgConfig(val path: String) {
        CONSTRUCTION("/construction/ConstructionOverviewActivity"),
        RUNNINGTRACK("/running_track/WorkTrackActivity")
    }
}
