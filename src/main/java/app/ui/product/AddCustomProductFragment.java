/*
 * Collects a custom shelf product. The form's listeners fill one shared product entity, and a
 * photo is taken with the system camera. Tapping the photo area asks for permissions through
 * Dexter, then openCamera points the capture at a new cache file and starts it under request code
 * 411. On an OK result, onActivityResult copies that file into the public pictures folder, stores
 * the path on the product and fades the preview to the new image. photoFile links these steps and
 * is carried across recreation in the saved state bundle.
 */
package app.ui.product;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.valdador.bomi.R;
import com.valdador.bomi.activities.MainActivity;
import com.valdador.bomi.application.MainApp;
import com.valdador.bomi.persistance.db.entity.ShelfProductEntity;

import app.billing.UiUtils;
import app.databinding.AbstractAddProductBinding;
import app.logger.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class AddCustomProductFragment extends Fragment
{
    /**
     * Cache file the camera was told to write to. It is set in openCamera and read in
     * onActivityResult, so it must still be set when the result arrives.
     */
    public File photoFile;

    public MainActivity activity;
    public AbstractAddProductBinding binding;

    /**
     * The one product every listener writes into; InsertProductTask inserts this same object and
     * sets the new id on it.
     */
    public final ShelfProductEntity product = new ShelfProductEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        this.activity = (MainActivity) this.getActivity();
        this.binding = DataBindingUtil.inflate(inflater, R.layout.view_add_custom_product, container, false);
        // Lets the binding observe LiveData with this fragment's lifecycle.
        this.binding.setLifecycleOwner(this);
        return this.binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The camera may outlive this process: the file it writes to is kept with the saved state.
        if (savedInstanceState != null && savedInstanceState.getString("photo_file") != null)
            this.photoFile = new File(savedInstanceState.getString("photo_file"));
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Only the path is stored; the file itself stays in the cache.
        if (this.photoFile != null)
            outState.putString("photo_file", this.photoFile.getPath());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // Together these make the keyboard offer a Done action on the note field instead of a
        // newline key.
        this.binding.noteInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.binding.noteInput.setRawInputType(InputType.TYPE_CLASS_TEXT);

        // Back and title both leave without saving; only the save button inserts the product.
        this.binding.backButton.setOnClickListener(new CancelClickListener(this));
        this.binding.titleText.setOnClickListener(new NavigateBackListener(this));
        this.binding.saveButton.setOnClickListener(new SaveProductClickListener(this));
        this.binding.dateOpenedButton.setOnClickListener(new OpenDatePickerClickListener(this));
        this.binding.dateExpiredButton.setOnClickListener(new ExpirationPickerClickListener(this));
        this.binding.takePhotoLayout.setOnClickListener(new PhotoClickListener(this));
    }

    /**
     * Asks for camera access plus read and write storage access in one Dexter request; openCamera
     * runs once Dexter has finished the check.
     */
    public final void requestCameraPermissions()
    {
        Dexter.withContext(this.activity)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener()
                {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report)
                    {
                        AddCustomProductFragment.this.openCamera();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token)
                    {
                        // The rationale case is logged, then the request goes on to the system prompt.
                        Logger.error(token.toString());
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 411 is shared with the camera intent below.
        if (requestCode == 411 && grantResults.length != 0)
        {
            // Only the first result entry is read: granted repeats the whole request, and denied
            // shows an alert asking the user to accept camera access.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                this.requestCameraPermissions();
            else if (grantResults[0] == PackageManager.PERMISSION_DENIED)
                UiUtils.showAlert(this.activity, this.getString(R.string.accept_camera_permissions));
        }
    }

    public final void openCamera()
    {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // resolveActivity is null when no installed app handles image capture; nothing is then
        // started and photoFile keeps its earlier value.
        if (cameraIntent.resolveActivity(this.activity.getPackageManager()) != null)
        {
            // The name joins the app name, "_Image_", the current epoch milliseconds and ".jpg",
            // so each capture gets its own file in a cache subfolder named after the app.
            String timeStamp = String.valueOf(System.currentTimeMillis());
            String appName = MainApp.getInstance().getString(R.string.app_name);

            String fileName = appName + "_Image_" + timeStamp + ".jpg";
            File rootDirectory = new File(MainApp.getInstance().getCacheDir().getPath() +
                    File.separator +
                    appName);

            if (!rootDirectory.exists())
                rootDirectory.mkdirs();

            this.photoFile = new File(rootDirectory, fileName);

            // The camera app gets the file as a content URI from the FileProvider registered under
            // the package name plus ".provider", not as a raw cache path.
            Uri photoUri = FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".provider", this.photoFile);

            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Grants read access on the URI to the app that handles the intent; its result returns
            // to onActivityResult under code 411.
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            this.startActivityForResult(cameraIntent, 411);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture leaves the product and preview unchanged.
        if (requestCode == 411 && resultCode == Activity.RESULT_OK)
        {
            // The destination is a folder named after the app inside the shared pictures
            // directory, and the file keeps its cache name.
            String picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) +
                    File.separator +
                    this.getString(R.string.app_name);
            String newFilePath = new File(picturesPath, this.photoFile.getName()).getPath();
            String originalFilePath = this.photoFile.getAbsolutePath();

            File parentFile = new File(newFilePath).getParentFile();
            if (!parentFile.exists())
                parentFile.mkdirs();

            // Copy the captured photo from the cache into the public pictures folder
            try
            {
                // transferFrom is asked for src.size() bytes, written from position 0 of the new
                // file.
                FileChannel src = new FileInputStream(originalFilePath).getChannel();
                FileChannel dst = new FileOutputStream(newFilePath).getChannel();
                dst.transferFrom(src, 0L, src.size());

                src.close();
                dst.close();
            } catch (IOException ex)
            {
                ex.printStackTrace();
                // No public copy was written: the product keeps the cache file.
                newFilePath = originalFilePath;
            }

            // The product points at the public copy, or at the cache file when no copy was made.
            this.product.setUrl(newFilePath);

            ImageView imageView = this.binding.customImage;
            // bitmap stays null if opening or decoding the file fails, and that null is what the
            // fade listener then shows.
            Bitmap bitmap = null;
            try
            {
                File imageFile = new File(newFilePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Requests 32-bit ARGB pixels for the decoded preview.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                try (FileInputStream stream = new FileInputStream(imageFile))
                {
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                }
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
            // The old preview fades out first; PhotoFadeListener sets the new bitmap and starts
            // the fade-in when that fade-out ends.
            Animation animationFadeOut = AnimationUtils.loadAnimation(this.activity, android.R.anim.fade_out);
            Animation animationFadeIn = AnimationUtils.loadAnimation(this.activity, android.R.anim.fade_in);

            animationFadeOut.setAnimationListener(new PhotoFadeListener(this, imageView, bitmap, animationFadeIn));

            imageView.startAnimation(animationFadeOut);

            // Once a photo is attached, the prompt changes to offer a new one.
            this.binding.takePhotoText.setText(this.getString(R.string.tap_new_photo));
        }
    }
}
