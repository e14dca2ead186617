package com.zenvevel.safe.request

/**
 * Body of a safety operation that no screen of this app sends.
 */
class RRectificationReply
