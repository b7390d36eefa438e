package clubs.zerotwo.com.miclubapp.managers;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps the app's labels, as the server sent them, in a file of the app's own.
 */
public class LabelManager {

    public static final String LABELS_FILE = "labels.json";

    private static LabelManager instance;

    public static LabelManager getInstance() {
        if (instance == null) {
            instance = new LabelManager();
        }
        return instance;
    }

    /**
     * Replaces the stored labels with the given reply.
     */
    public void saveFile(Context context, String labels) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), LABELS_FILE))) {
            out.write(labels.getBytes(StandardCharsets.UTF_8));
        }
    }
}
