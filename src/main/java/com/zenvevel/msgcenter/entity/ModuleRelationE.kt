package com.zenvevel.msgcenter.entity

/**
 * Reply row of QueryRelation; no screen reads its fields.
 */
class ModuleRelationE
