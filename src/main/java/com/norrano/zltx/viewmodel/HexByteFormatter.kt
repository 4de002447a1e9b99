package com.norrano.zltx.viewmodel

/** 바이트를 2자리 16진수 문자열로 변환한다. 예: 0xAB -> "ab" */
object HexByteFormatter : (Byte) -> CharSequence {
    /**
     * Zero-padded to two characters, for example 10 becomes "0a" and -1 becomes "ff".
     */
    override fun invoke(byte: Byte): CharSequence = "%02x".format(byte)
}
