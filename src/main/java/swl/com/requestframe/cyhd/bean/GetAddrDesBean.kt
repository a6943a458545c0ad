package swl.com.requestframe.cyhd.bean

/**
 * DataEncryptor-encrypted payload and the byte length of its plaintext.
 */
data class GetAddrDesBean(var form_src: String?, var form_src_len: Int)
