package com.zenvevel.safe2.request

/**
 * Body of a safety operation that no screen of this app sends.
 */
class REducationAndInspection
