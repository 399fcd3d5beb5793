/*
 * A four-column grid for picking up to a configurable number of images. It shows a camera tile to
 * add images and one tile per chosen image. Taps on the tiles arrive through PictureViewBinder's
 * callbacks. onAdd opens the Album picker and rebuilds the grid from its result. onLook previews
 * an image in LookPhotoFragment. onRemove asks for confirmation and then drops the image from both
 * the shown items and the checked list. The add tile stays at the end only while fewer than
 * mediaNum images are chosen.
 */
package cn.com.norronix.gjj.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import cn.com.norronix.dxalgjj.R;
import cn.com.norronix.gjj.widget.multitype.PictureViewBinder;
import cn.com.norronix.library.tools.SizeUtils;

import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public class PictureAddView extends RecyclerView implements PictureViewBinder.OnMediaClickListener {

    private static final int SPAN_COUNT = 4;
    /**
     * The default limit, used when the layout gives no PictureAddView attribute.
     */
    private static final int MAX_MEDIA_NUM = 9;

    int mediaNum = MAX_MEDIA_NUM;

    MultiTypeAdapter adapter = new MultiTypeAdapter();
    Items items = new Items();

    /**
     * One shared placeholder instance. onRemove finds it by identity, using indexOf, to decide
     * whether it must be re-added.
     */
    Picture addIcon = new Picture(R.drawable.vec_camera);
    /**
     * Stays null until the first picker result, so getChecked returns null before any image has
     * been chosen.
     */
    ArrayList<AlbumFile> checked;
    LookPhotoFragment photoFragment;
    AlertDialog removeDialog;

    public PictureAddView(@NonNull Context context) {
        this(context, null);
    }

    public PictureAddView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureAddView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PictureAddView);
        // Index 0 is the first attribute in the PictureAddView styleable array.
        mediaNum = a.getInt(0, MAX_MEDIA_NUM);
        a.recycle();

        adapter.register(Picture.class, new PictureViewBinder(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        setLayoutManager(gridLayoutManager);

        int padding = SizeUtils.dp2px(12);
        // Pads left, right and bottom by 12dp, with no top padding.
        setPadding(padding, 0, padding, padding);

        // The grid starts with only the add tile.
        items.add(addIcon);
        adapter.setItems(items);
        setAdapter(adapter);
    }

    @Override
    public void onAdd() {
        // Opens a multiple-choice image picker with the camera allowed and three columns, capped
        // at mediaNum. The current selection is passed in so it opens with those images already
        // ticked.
        Album.image(getContext()).multipleChoice()
                .camera(true)
                .columnCount(3)
                .selectCount(mediaNum)
                .checkedList(checked)
                .onResult(checked -> {
                    this.checked = checked;
                    items.clear();
                    for (AlbumFile album : checked) {
                        items.add(new Picture(album));
                    }
                    if (checked.size() < mediaNum) {
                        items.add(addIcon);
                    }
                    adapter.notifyDataSetChanged();
                }).start();
    }

    @Override
    public void onLook(Picture picture) {
        if (photoFragment == null) {
            photoFragment = new LookPhotoFragment();
        }
        photoFragment.setPath(picture.album.getPath());
        photoFragment.show(((AppCompatActivity) getContext()).getFragmentManager(), "lookPhoto");
    }

    @Override
    public void onRemove(Picture picture) {
        // Any earlier confirmation that is still open is closed, so only one is shown at a time.
        if (removeDialog != null) {
            removeDialog.dismiss();
        }
        removeDialog = new AlertDialog.Builder(getContext())
                .setTitle("温馨提示")
                .setMessage("您确定要删除该资料吗？")
                .setPositiveButton("确定", (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    // The index is taken before removal so that notifyItemRemoved gets the
                    // position the tile had.
                    int index = items.indexOf(picture);
                    if (index >= 0) {
                        checked.remove(picture.album);
                        items.remove(picture);
                        adapter.notifyItemRemoved(index);
                    }
                    // Puts the add tile back once the grid drops below the limit. For example,
                    // with 9 images and no add tile, removing one leaves 8 tiles, and the add tile
                    // is inserted at position 8.
                    if (items.indexOf(addIcon) < 0) {
                        items.add(addIcon);
                        adapter.notifyItemInserted(items.size() - 1);
                    }
                })
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create();
        removeDialog.show();

    }

    /**
     * A tile holds either a drawable icon, for the add tile, or an AlbumFile, for a chosen image.
     * Nothing here sets title.
     */
    public class Picture {
        @DrawableRes
        public int icon;

        public AlbumFile album;
        public String title;

        Picture(@DrawableRes int icon) {
            this.icon = icon;
        }

        Picture(AlbumFile album) {
            this.album = album;
        }
    }

    /**
     * Returns the same list the picker produced, which onRemove later shortens in place.
     */
    public List<AlbumFile> getChecked() {
        return checked;
    }

}
