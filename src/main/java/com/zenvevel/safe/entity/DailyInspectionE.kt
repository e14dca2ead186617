package com.zenvevel.safe.entity

/**
 * Reply row of a safety query that no screen of this app shows.
 */
class DailyInspectionE
