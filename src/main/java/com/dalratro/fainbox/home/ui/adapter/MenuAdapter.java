/*
 * Lays out main menu entries as a row of at most nine equal-width columns, each showing a remote
 * icon or a local fallback chosen by menu id. updateMenus replaces the list through DiffUtil. When
 * the list has more than nine entries and includes the entry with id 18, that entry moves into the
 * ninth column and only nine items show. Clicks then pass the entries beyond the ninth to
 * MenuClickListener as sub-menus. The alternate layout keeps its own item sizes instead of the
 * computed columns.
 */
package com.dalratro.fainbox.home.ui.adapter;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.ui.custom_view.MenuScaleImageFocusConstraintLayout;
import com.dalratro.fainbox.home.vo.MainMenu;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter {
    List<MainMenu> menus;
    MenuClickListener listener;
    /**
     * Set in inflateViewHolder; bindMenu reads its measured size, which works because RecyclerView
     * always creates a holder before binding it.
     */
    ViewGroup parent;
    int columnCount = 9;
    /**
     * True while only the first columnCount items are shown and the rest are reported as
     * sub-menus.
     */
    boolean expanded = false;
    boolean otherMenuStyle = false;

    public MenuAdapter(List<MainMenu> menus, MenuClickListener listener) {
        this.menus = menus;
        this.listener = listener;
    }

    public MenuAdapter(List<MainMenu> menus, MenuClickListener listener, boolean otherMenuStyle) {
        this.menus = menus;
        this.otherMenuStyle = otherMenuStyle;
        this.listener = listener;
    }

    /**
     * Changes the caller's list in place: the id-18 entry is removed and may be put back at a new
     * index.
     */
    public void updateMenus(List<MainMenu> menus) {

        expanded = false;
        MainMenu moreMenu = null;

        for (int i = 0; i < menus.size(); i++) {
            if (menus.get(i).getId() == 18) {
                moreMenu = menus.get(i);
                break;
            }
        }
        // Example: 12 entries including id 18 become 11 after removal. Since 11 is over 9, the
        // entry goes back at index 8, giving 12 entries: indices 0 to 8 are shown and 9 to 11
        // become sub-menus.
        menus.remove(moreMenu);

        // the menu with id 18 takes the last visible column when the list overflows
        if (menus.size() > columnCount && moreMenu != null) {
            expanded = true;
            menus.add(columnCount - 1, moreMenu);
        }

        // When expanded, the diff uses only the shown prefix, matching getItemCount, while the
        // full list is kept for notifyMenuClick.
        MenuDiffCallback diffCallback = expanded ? new MenuDiffCallback(this.menus, menus.subList(0, columnCount), columnCount)
                : new MenuDiffCallback(this.menus, menus, columnCount);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
        // Stored before dispatching, so getItemCount and later binds read the new list when
        // RecyclerView handles the notifications.
        this.menus = menus;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenu((MyViewHolder) holder, position);
    }

    public MyViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (otherMenuStyle) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_main_other_menu, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_main_menu, parent, false);
        }

        this.parent = parent;
        return new MyViewHolder(view);
    }

    public void bindMenu(MyViewHolder holder, final int position) {
        int columnWidth = 0;
        int height = 0;

        // The size check keeps an empty list from dividing by zero below.
        if (menus.size() > 0) {
            if (!otherMenuStyle) {
                height = parent.getMeasuredHeight();
                // With nine or more entries each gets a ninth of the width; fewer share it evenly.
                // So 900 pixels with 5 entries gives 180 each, and with 12 entries gives 100 each.
                columnWidth = menus.size() > columnCount - 1 ? parent.getMeasuredWidth() / columnCount : parent.getMeasuredWidth() / menus.size();
                RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(columnWidth, height);
                holder.itemView.setLayoutParams(layoutParams);
            }
            holder.bind(menus.get(position));
        }
    }

    @Override
    public int getItemCount() {
        int count = menus == null ? 0 : menus.size();
        // Fixed at columnCount when expanded, so the overflow entries stay hidden.
        return expanded ? columnCount : count;
    }

    public void notifyMenuClick(MenuScaleImageFocusConstraintLayout view, int id, String packageName) {
        if (listener != null) {
            if (expanded) {
                // The overflow entries are everything after the first columnCount, passed as a
                // subList view of menus.
                listener.onMenuClick(view, id, packageName, menus.subList(columnCount, menus.size()));
            } else {
                listener.onMenuClick(view, id, packageName, null);
            }
        }
    }

    private int iconResourceFor(int id) {
        // Ids 7 and 10 keep this starting icon; ids with no case, such as 18, get the more icon.
        int icon = R.mipmap.nav_service;

        switch (id) {

            case 1:
                icon = R.mipmap.nav_live;
                break;

            case 2:
                icon = R.mipmap.nav_vod;
                break;

            case 3:
                icon = R.mipmap.nav_adult;
                break;

            case 4:
                icon = R.mipmap.nav_music;
                break;

            case 5:
                icon = R.mipmap.nav_youtube;
                break;

            case 6:
                icon = R.mipmap.nav_settings;
                break;

            case 7:
            case 10:
                break;

            case 8:
                icon = R.mipmap.nav_iqiy;
                break;

            case 9:
                icon = R.mipmap.nav_stock;
                break;

            case 11:
                icon = R.mipmap.nav_shop;
                break;

            case 12:
                icon = R.mipmap.nav_member;
                break;

            case 15:
                icon = R.mipmap.nav_vidol;
                break;

            case 16:
                icon = R.mipmap.nav_friday;
                break;

            case 17:
                icon = R.mipmap.nav_d2_icon;
                break;

            case 19:
                icon = R.mipmap.nav_newsexpress;
                break;

            default:
                icon = R.mipmap.nav_more_icon;
        }
        return icon;
    }

    public interface MenuClickListener {
        void onMenuClick(MenuScaleImageFocusConstraintLayout view, int id, String packageName, List<MainMenu> subMenus);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        MenuScaleImageFocusConstraintLayout content;
        RelativeLayout itemRoot;
        ImageView icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            content = itemView.findViewById(R.id.content);
            itemRoot = itemView.findViewById(R.id.item);
            icon = itemView.findViewById(R.id.icon);
        }

        public void bind(MainMenu menu) {

            // With a remote icon path, the id's local icon is the placeholder while loading.
            // Otherwise any pending Glide load is cleared first, so a recycled view cannot later
            // overwrite the local icon.
            if (!TextUtils.isEmpty(menu.getIconSrc())) {
                String url = "http://images.example/" + menu.getIconSrc();

                RequestOptions requestOptions = new RequestOptions()
                        .centerCrop()
                        .placeholder(iconResourceFor(menu.getId()))
                        .diskCacheStrategy(DiskCacheStrategy.NONE);

                Glide.with(itemView)
                        .load(url)
                        .apply(requestOptions)
                        .into(icon);
            } else {
                Glide.with(itemView).clear(icon);
                icon.setImageResource(iconResourceFor(menu.getId()));
            }

            // Reset on every bind, so a recycled holder reports the menu it now shows.
            content.setOnClickListener((view) -> onItemClick(menu, view));
        }

        private void onItemClick(MainMenu menu, View view) {
            notifyMenuClick(content, menu.getId(), menu.getPackageName());
        }
    }
}
