/*
 * Declares storage operations for dealer background images and dealer details, leaving them to an
 * implementing subclass, and builds replaceImages on top of the abstract delete and insert calls.
 * replaceImages always deletes first, so the dealer's old images are gone even when no new list is
 * given.
 */
package com.dalratro.fainbox.home.db;

import android.arch.lifecycle.LiveData;
import android.os.Build;

import com.dalratro.fainbox.home.vo.DealerDetail;
import com.dalratro.fainbox.home.vo.MainBgImage;

import java.util.ArrayList;
import java.util.List;

public abstract class MainBgImageDao {

    /**
     * Deletes the dealer's stored background images and inserts the given ones,
     * keeping at most ten and ranking each image by its position in the list.
     */
    public void replaceImages(ArrayList<MainBgImage> images, String dealerId) {
        deleteImagesByDealer(dealerId);

        // A null list only deletes, which leaves the dealer with no images stored.
        if (images != null) {
            // The list is trimmed in place, so the caller's list changes too; a list of 13 loses
            // its last 3 elements.
            if (images.size() > 10) {
                images.subList(10, images.size())
                        .clear();
            }

            // forEach with a lambda needs API level 24 (N); older devices take the indexed loop,
            // which assigns ranks the same way.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                images.forEach(image -> image.rank = images.indexOf(image));
            } else {
                for (int i = 0; i < images.size(); i++) {
                    images.get(i).rank = images.indexOf(images.get(i));
                }
            }
            insertImages(images);
        }
    }

    public abstract void deleteImagesByDealer(String dealerId);

    public abstract void insertImages(ArrayList<MainBgImage> images);

    public abstract LiveData<List<MainBgImage>> observeImagesByDealer(String dealerId);

    public abstract LiveData<List<MainBgImage>> observeImages(String dealerId);

    abstract public DealerDetail getDealerDetail();

    abstract public void insertDealerDetail(DealerDetail dealerDetail);
}
