/* Stand-in for an outside library that no registry here serves (see README): only the members the app calls. */
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择页：列出相册目录（Pictures、DCIM）下的图片文件，最多选 maxNum 张，确定后以 "result" 返回路径
 */
public class ImgSelActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    private final ArrayList<String> mImages = new ArrayList<>();
    private final ArrayList<String> mChosen = new ArrayList<>();

    public static void startActivity(Activity activity, ImgSelConfig config, int requestCode) {
        Intent intent = new Intent(activity, ImgSelActivity.class);
        intent.putExtra("config", config);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImgSelConfig config = (ImgSelConfig) getIntent().getSerializableExtra("config");
        // This stub walks the public Pictures and DCIM folders on disk and lists bare paths, while
        // the library reads images from the media store into a thumbnail grid with folders.
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        scan(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView confirm = new TextView(this);
        confirm.setText(config.title + "  确定");
        confirm.setPadding(32, 32, 32, 32);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_RESULT, mChosen));
                finish();
            }
        });
        root.addView(confirm);
        final ListView list = new ListView(this);
        list.setChoiceMode(config.multiSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        // The ImageLoader passed to the config builder is never used, so no image is shown in the
        // list.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, mImages));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImages.get(position);
                if (mChosen.remove(path)) {
                    return;
                }
                if (!config.multiSelect) {
                    mChosen.clear();
                }
                if (mChosen.size() >= config.maxNum) {
                    list.setItemChecked(position, false);
                    Toast.makeText(ImgSelActivity.this, "最多选择" + config.maxNum + "张", Toast.LENGTH_SHORT).show();
                    return;
                }
                mChosen.add(path);
            }
        });
        root.addView(list);
        setContentView(root);
    }

    private void scan(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                scan(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mImages.add(file.getAbsolutePath());
            }
        }
    }
}
