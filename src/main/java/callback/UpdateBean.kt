package callback

/** What the update dialog shows of a new version. */
class UpdateBean(private val content: String?) {
    /**
     * Returns the text as given, which may be null.
     */
    fun getContent(): String? = content
}
