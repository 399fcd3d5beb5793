/*
 * Edits a logged-in user's profile and changes the avatar, checking the results both in User and
 * in the citizen's record on the server. The avatar test plays the album and crop libraries' parts
 * by hand: it calls the album's static result callback with a generated photo, then feeds the
 * crop's result back to the profile page, after which the app uploads the image.
 */
package cn.com.norronix.gjj.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.model.User;

import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.durban.DurbanActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile of a logged-in user, edited and saved; a new avatar picked, cropped,
 * compressed and uploaded.
 */
public class ProfileTest extends MeTest {

    @Test
    public void editsAndSavesTheProfile() {
        login(WANG_WU, "ww123456");
        Activity profile = openFromMe(R.id.infoCtv);
        // The marriage-status text appearing shows the profile has loaded from the server before
        // saving is tried.
        waitFor(() -> texts(profile.getWindow().getDecorView()).contains("已婚"));

        // 王五 has given no telephone yet
        shadowOf(profile).clickMenuItem(R.id.saveMenu);
        waitTip("请输入固定电话");

        // Filling the telephone lets the save pass; the postcode is then checked both in User and
        // on the server.
        type(profile, R.id.telephoneCtv, "0451-80000003");
        type(profile, R.id.yzbmCtv, "150090");
        shadowOf(profile).clickMenuItem(R.id.saveMenu);
        waitTip("个人信息已保存");
        assertEquals("150090", User.get().getInfo().yzbm);
        JsonObject saved = citizen(WANG_WU).getAsJsonObject("profile");
        assertEquals("0451-80000003", saved.get("gddhhm").getAsString());
        // Fields the test did not touch, such as hyzk, are still sent, so the saved record keeps
        // their loaded values.
        assertEquals("20", saved.get("hyzk").getAsString());
        // the spouse rows were filled from the profile, so saving keeps them
        assertEquals("陈静", saved.get("poxm").getAsString());
        assertEquals("01", saved.get("pozjlx").getAsString());
        assertEquals("230103199102033453", saved.get("pozjhm").getAsString());
    }

    /**
     * GraphicsMode NATIVE makes Bitmap and its JPEG compression real, so the photo file holds true
     * image data and has a real size.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void changesTheAvatar() throws Exception {
        login(WANG_WU, "ww123456");
        Activity profile = openFromMe(R.id.infoCtv);
        tap(profile, R.id.avatarTv);
        // Tapping the avatar starts the album picker, seen here as the next started intent.
        Intent album = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());

        // The person picks a photo in the album, of a size that is compressed before it goes
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        // Seeded random pixels give the same noisy 800 × 600 image each run; noise compresses
        // poorly, so the JPEG at quality 90 stays large.
        int[] pixels = new Random(1).ints(800 * 600).toArray();
        Bitmap bitmap = Bitmap.createBitmap(pixels, 800, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        AlbumFile picked = new AlbumFile();
        picked.setPath(photo.getPath());
        ArrayList<AlbumFile> result = new ArrayList<>();
        result.add(picked);
        // sResult is the album's static callback; calling it delivers the pick as if it were
        // chosen in the album.
        AlbumActivity.sResult.onAction(result);

        // and crops it; the crop comes back to the profile
        Intent crop = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(DurbanActivity.class.getName(), crop.getComponent().getClassName());
        ArrayList<String> cropped = new ArrayList<>();
        cropped.add(photo.getPath());
        // The crop's result names the same file under the key the app reads, so the profile goes
        // on to compress and upload it.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().putStringArrayListExtra("AlbumCrop.KEY_OUTPUT_IMAGE_LIST", cropped));

        // The photo on disk is still over 30 × 1024 = 30720 bytes, so it was large enough to need
        // compressing.
        assertTrue(photo.length() > 30 * 1024);
        // The upload is done once the avatar URL contains avatar/; it must then match the server's
        // picUrl and lie under baseUrl.
        waitFor(() -> User.get().getAvatar() != null && User.get().getAvatar().contains("avatar/"));
        assertEquals(citizen(WANG_WU).get("picUrl").getAsString(), User.get().getAvatar());
        assertTrue(User.get().getAvatar().startsWith(server.baseUrl()));
    }
}
