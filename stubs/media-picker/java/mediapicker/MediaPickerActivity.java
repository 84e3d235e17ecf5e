/*
 * Stand-in for the media picker whose answer the app reads: a "result" list of the picked files'
 * paths. The first commit does not name the library and no registry here serves one. See the
 * README.
 */
package mediapicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

/** Lists the photos and videos in the device's and the app's media folders; several can be picked. */
public class MediaPickerActivity extends Activity {

    public static final String EXTRA_RESULT = "result";

    private final ArrayList<String> mPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(folder));
            collect(getExternalFilesDir(folder));
        }
        ArrayList<String> names = new ArrayList<>();
        for (String path : mPaths) names.add(new File(path).getName());

        ListView list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(v -> {
            ArrayList<String> picked = new ArrayList<>();
            SparseBooleanArray checked = list.getCheckedItemPositions();
            for (int i = 0; i < mPaths.size(); i++) {
                if (checked.get(i)) picked.add(mPaths.get(i));
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, picked));
            finish();
        });
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        layout.addView(done);
        setContentView(layout);
    }

    /** The folder's photos and videos, those of its subfolders too. */
    private void collect(File folder) {
        File[] files = folder == null ? null : folder.listFiles();
        if (files == null) return;
        for (File file : files) {
            String type = URLConnection.guessContentTypeFromName(file.getName());
            if (file.isDirectory()) collect(file);
            else if (type != null && (type.startsWith("image/") || type.startsWith("video/"))) mPaths.add(file.getPath());
        }
    }
}
