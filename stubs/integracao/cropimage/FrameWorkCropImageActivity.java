/*
 * Small working replacement for the photo picker and cropper library that UsuarioEditActivity
 * starts for a result (the library is not served by any registry). It asks for an image,
 * crops it to a centred square, writes it to <external storage>/curriculo_foto/<name> and a small
 * copy to curriculo_foto/thumb/<name>, and returns {dir, name} under "RESULT_NOME_IAMGEM".
 */
package integracao.cropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FrameWorkCropImageActivity extends Activity {

    private static final int REQ_PICK = 1;
    private static final int SIZE = 400;
    private static final int THUMB_SIZE = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            startActivityForResult(pick, REQ_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_PICK) {
            return;
        }
        String[] result = null;
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                result = cropAndSave(data);
            } catch (Exception e) {
                result = null;
            }
        }
        if (result == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("RESULT_NOME_IAMGEM", result));
        }
        finish();
    }

    private String[] cropAndSave(Intent data) throws Exception {
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) {
            return null;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2,
                (source.getHeight() - side) / 2, side, side);

        File dir = new File(Environment.getExternalStorageDirectory(), "curriculo_foto");
        File thumbDir = new File(dir, "thumb");
        thumbDir.mkdirs();
        String name = "foto_" + System.currentTimeMillis() + ".jpg";
        write(Bitmap.createScaledBitmap(square, Math.min(side, SIZE), Math.min(side, SIZE), true),
                new File(dir, name));
        write(Bitmap.createScaledBitmap(square, THUMB_SIZE, THUMB_SIZE, true), new File(thumbDir, name));
        return new String[]{dir.getAbsolutePath(), name};
    }

    private static void write(Bitmap bitmap, File file) throws Exception {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
