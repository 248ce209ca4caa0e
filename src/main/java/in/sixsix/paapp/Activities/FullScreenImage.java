/*
 * Decodes an image file whose path arrives in the launching intent and shows it in the single
 * ImageView.
 */
package in.sixsix.paapp.Activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import in.sixsix.paapp.R;

/**
 * Shows, full screen, the image whose file path comes in the "BitmapImage" extra.
 */
public class FullScreenImage extends Activity {
    ImageView fullscreen_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreenimage);
        fullscreen_image = findViewById(R.id.fullscreen_image);
        String path = getIntent().getStringExtra("BitmapImage");
        if (path != null) {
            // decodeFile returns null when the file is missing or cannot be decoded, which leaves
            // the view empty; the image is decoded at its full size.
            fullscreen_image.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }
}
