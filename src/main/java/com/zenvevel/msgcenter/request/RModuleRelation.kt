package com.zenvevel.msgcenter.request

/**
 * Body of QueryRelation; no screen sends it with fields.
 */
class RModuleRelation
