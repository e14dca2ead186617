package com.zenvevel.material.entity

/**
 * Reply row of a material query that no screen of this app shows.
 */
class QueryMaterialSpecE
