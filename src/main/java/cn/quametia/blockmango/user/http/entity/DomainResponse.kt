/*
 * Read-only nullable fields start as null, so only a deserializer that writes fields directly can
 * fill them.
 */
package cn.quametia.blockmango.user.http.entity

open class DomainResponse {
    val engineResUrl: String? = null

    /**
     * httpDNS IP
     */
    val httpDN: String? = null

    val region: String? = null

    val httpsDN: String? = null

    /**
     * 融云Key
     */
    val rongcloudKey: String? = null
}
