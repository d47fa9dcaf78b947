package network

/**
 * Plugin of the Dart ok_http package, which calls OkHttp through JNI: it opens no channel.
 */
class OkHttpPlugin : f8.a_2 {
    override fun onAttachedToEngine(binding: f8.d_2) {
    }

    override fun onDetachedFromEngine(binding: f8.d_2) {
    }
}
