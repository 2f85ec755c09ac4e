/*
 * Compares two purchase-history lists for DiffUtil. Entries are identified by paymentId and count
 * as unchanged when paymentId, orderId and pointId all agree.
 */
package com.dalratro.fainbox.home.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;

import com.dalratro.fainbox.home.vo.PurchaseHistory;

import java.util.ArrayList;

public class PurchaseHistoryDiffCallback extends DiffUtil.Callback {
    private ArrayList<PurchaseHistory.ResultList> oldList, newList;
    /**
     * Compared only with each other. If they differ, no entry matches any other, so DiffUtil
     * reports the whole old list removed and the new one inserted.
     */
    private int leftId = 0, rightId = 0;

    public PurchaseHistoryDiffCallback(ArrayList<PurchaseHistory.ResultList> oldList, ArrayList<PurchaseHistory.ResultList> newList,int leftId, int rightId) {
        this.oldList = oldList;
        this.newList = newList;
        this.leftId = leftId;
        this.rightId = rightId;

    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0:oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0:newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Fields are compared with ==, and the two ids must also be equal; with leftId 1 and
        // rightId 2, equal paymentIds still give false.
        if(oldList.get(oldItemPosition).paymentId == newList.get(newItemPosition).paymentId &&
                leftId == rightId)
            return true;
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        PurchaseHistory.ResultList oldObj = oldList.get(oldItemPosition);
        PurchaseHistory.ResultList newObj = newList.get(newItemPosition);
        // Only these three fields are compared, so changes elsewhere in an entry do not trigger a
        // rebind.
        if(oldObj.paymentId == newObj.paymentId &&
                oldObj.orderId == newObj.orderId &&
                oldObj.pointId == newObj.pointId)
            return true;
        return false;
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
