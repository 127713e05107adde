/*
 * The frozen flag defaults to false, and ttl stays null unless a value is supplied.
 */
package cn.quametia.blockmango.user.http.entity

class ValidateFrozenResponse {
    var isFrozen = false
    var ttl: Long? = null
}
