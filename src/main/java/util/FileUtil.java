/*
 * Finds, reads and splits small text files from the app's private files folder.
 */
package util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class FileUtil {
    /**
     * The named file in the app's files folder, or null when there is none.
     */
    public static File getFile(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        // isFile is false both for a missing name and for a directory, and either case returns
        // null.
        return file.isFile() ? file : null;
    }

    /**
     * The file's text, or null when it can't be read.
     */
    public static String readFile(File file) {
        try {
            // Loads the whole file into memory and decodes it as UTF-8; any read error gives null
            // instead of an exception.
            return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The non-blank lines, trimmed.
     */
    public static List<String> parseList(String content) {
        List<String> list = new ArrayList<>();
        // Content must not be null. Splitting on \n alone leaves a trailing \r on Windows-style
        // lines, which trim removes, and whitespace-only lines are dropped: "a\n\n b \r\n" gives
        // [a, b].
        for (String line : content.split("\n")) {
            if (!line.trim().isEmpty()) {
                list.add(line.trim());
            }
        }
        return list;
    }
}
