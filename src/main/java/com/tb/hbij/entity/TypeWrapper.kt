/*
 * Boxes a single Int type value; unlike the other entities here, it carries no @Keep annotation.
 */
package com.tb.hbij.entity

data class TypeWrapper(val type: Int)
