/*
 * Wraps a list of Menu items. It gives index access with a bounds check and a list of their
 * picture strings.
 */
package cn.com.norronix.gjj.model;

import java.util.ArrayList;
import java.util.List;

public class Banners {

    List<Menu> banners;

    List<String> images;

    public Banners(List<Menu> banners) {
        this.banners = banners;
    }

    public Menu getIndex(int index){
        // An index out of range returns null rather than throwing.
        if (index>=0&&index< banners.size()) {
            return banners.get(index);
        }
        return null;
    }

    public List<String> getImages() {
        // The list is built once on first call and then cached, so later changes to banners are
        // not reflected.
        if (images==null) {
            images = new ArrayList<>();
            for (Menu banner : banners) {
                images.add(banner.picture);
            }
        }
        return images;
    }
}
