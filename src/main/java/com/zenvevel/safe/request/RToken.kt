package com.zenvevel.safe.request

/**
 * Body of QueryYsyToken: no filters, every token comes back.
 */
class RToken
