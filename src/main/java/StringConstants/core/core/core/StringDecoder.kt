// Stand-in for the decoder of the app's hidden strings. It recovers none: every call hands back its
// first argument unchanged, so each hidden string stays as it is written ("").
package StringConstants.core.core.core

object StringDecoder {
    @JvmStatic
    fun decode(text: String, key: String): String = text
}
