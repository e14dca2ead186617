package com.zenvevel.material.request

/**
 * Body of a material operation that no screen of this app sends.
 */
class RQueryMaterialStatistic
