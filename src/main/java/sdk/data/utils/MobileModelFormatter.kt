package sdk.data.utils

object MobileModelFormatter {

    /**
     * Formats a list of items under a header with the item count,
     * each item indented on its own line.
     * Example output:
     * Measurements (2):
     *   Speed Test #1 - 150Mbps
     *   Latency Test #2 - 25ms
     */
    fun <T> formatList(title: String, items: List<T>, indentSpaces: Int = 2): String {
        // An empty list yields "Title: None" with no count, so the output never shows "(0)".
        return if (items.isEmpty()) {
            "$title: None"
        } else {
            val formattedItems = items.joinToString("\n") { item ->
                indent(item.toString(), indentSpaces)
            }
            "$title (${items.size}):\n$formattedItems"
        }
    }

    /**
     * Indents every line of a multi-line string
     */
    fun indent(text: String, spaces: Int = 2): String {
        val indentString = " ".repeat(spaces)
        // lines() splits on \n, \r\n or \r, so an empty text still gets one indented line and a
        // trailing newline adds an indented blank line.
        return text.lines().joinToString("\n") { line ->
            indentString + line
        }
    }

    /**
     * Joins the items on a single line
     */
    fun joinCompact(vararg items: Any, separator: String = ", "): String {
        return items.joinToString(separator)
    }

    /**
     * Formats a label-value pair, returning null when the value is null
     */
    fun label(label: String, value: Any?, unit: String = ""): String? {
        // With the default empty unit this gives "Speed: 150" with no suffix.
        return value?.let { "$label: $it$unit" }
    }
}
