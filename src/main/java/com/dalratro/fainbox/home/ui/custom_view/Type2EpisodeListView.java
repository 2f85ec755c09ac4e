/*
 * A two-row, horizontal episode picker: the top row holds group labels of ten episodes each, and
 * the bottom row holds the episodes themselves. setData builds the group labels first. Through
 * applyLastWatched it then looks up the last-watched video for the program, flags that episode and
 * installs the episode adapter, which scrolls to the flagged item and focuses it. After that the
 * two rows follow each other: focusing an episode scrolls the group row to its group and updates
 * the arrows, and selecting a group scrolls the episode row. Episode clicks are passed on to the
 * listener given to setOnItemClickListener.
 */
package com.dalratro.fainbox.home.ui.custom_view;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dalratro.fainbox.home.R;
import com.dalratro.fainbox.home.db.DbQueries;
import com.dalratro.fainbox.home.ui.adapter.Type2EpisodeChildrenAdapter;
import com.dalratro.fainbox.home.ui.adapter.Type2EpisodeParentAdapter;
import com.dalratro.fainbox.home.vo.VodDetail;

import java.util.ArrayList;

public class Type2EpisodeListView extends RelativeLayout implements Type2EpisodeChildrenAdapter.OnEpisodeClickListener, Type2EpisodeParentAdapter.OnParentClickListener {
    private RecyclerView episodeRecycler;
    private RecyclerView groupRecycler;
    private LinearLayoutManager episodeLayoutManager;
    private LinearLayoutManager groupLayoutManager;
    ImageView leftArrow;
    ImageView rightArrow;

    /**
     * Number of episodes from the last non-empty setData call. setArrow reads it, so both arrows
     * stay hidden until data arrives.
     */
    int episodeCount = 0;
    Type2EpisodeChildrenAdapter childrenAdapter = null;
    /**
     * Starts null and onEpisodeClick does not check it, so a listener has to be registered before
     * any episode can be clicked.
     */
    private Type2EpisodeListView.OnItemClickListener itemClickListener = null;
    private VodDetail vodDetail = null;

    public Type2EpisodeListView(Context context) {
        super(context);
        initView(context);
    }

    public Type2EpisodeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Type2EpisodeListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.listview_type2_episode, this);
        episodeRecycler = findViewById(R.id.episodes);
        groupRecycler = findViewById(R.id.groups);
        leftArrow = findViewById(R.id.episodelistview_arrow_left);
        rightArrow = findViewById(R.id.episodelistview_arrow_right);

        episodeLayoutManager = new FocusLinearLayout2Manager(context, LinearLayoutManager.HORIZONTAL, false);
        groupLayoutManager = new FocusLinearLayout2Manager(context, LinearLayoutManager.HORIZONTAL, false);

        episodeRecycler.setLayoutManager(episodeLayoutManager);
        groupRecycler.setLayoutManager(groupLayoutManager);
    }

    public void setData(VodDetail data) {
        ArrayList<VodDetail.Videos> videos = data.videos;
        // A null or empty video list only shows a toast; the adapters and episodeCount keep
        // whatever they held before.
        if (videos != null && videos.size() > 0) {
            episodeCount = videos.size();
            setParentAdapter(videos.size());
            // Runs after the group row is built, and it is what installs the episode adapter.
            applyLastWatched(data.programId, data);
        } else {
            Toast.makeText(getContext(), R.string.no_data, Toast.LENGTH_SHORT).show();
        }
    }

    private void setParentAdapter(int episodeCount) {
        // Group labels of ten episodes each, e.g. "1-10", "11-20"; the last group ends at the episode count
        ArrayList<String> groupData = new ArrayList<>();
        // For 25 episodes: ceil(2.5) = 3 groups, and lastIndex = 25 % 10 = 5 becomes the end of
        // the final group.
        int groupCount = (int) Math.ceil(episodeCount / 10f);
        int lastIndex = episodeCount % 10;
        for (int i = 1; i <= groupCount; i++) {
            // The labels are built by string concatenation, not arithmetic. For i = 1, start is
            // "0" + "1" = "01" and last is "1" + "0" = "10"; the leading zero is stripped below,
            // giving "1-10".
            String start = String.valueOf(i - 1) + 1;
            String last = String.valueOf(i) + 0;
            // Only the final group can be short. With 25 episodes, i = 3 gives "2" + "5" = "25"
            // instead of "30". When the count is a multiple of ten, lastIndex is 0 and the "i0"
            // ending is kept.
            if (i == groupCount) {
                if (lastIndex != 0) {
                    last = String.valueOf(i - 1) + lastIndex;
                }
            }
            if (start.startsWith("0")) {
                start = start.substring(1);
            }
            if (last.startsWith("0")) {
                last = last.substring(1);
            }
            groupData.add(start + "-" + last);
        }
        Type2EpisodeParentAdapter adapter = new Type2EpisodeParentAdapter(groupData, this);
        groupRecycler.setAdapter(adapter);

    }

    /**
     * Installs the episode adapter, moves focus into the episode row, and brings the first episode
     * flagged as last watched to the left edge.
     */
    private void setChildrenAdapter(ArrayList<VodDetail.Videos> data) {
        childrenAdapter = new Type2EpisodeChildrenAdapter(data, this);
        episodeRecycler.setAdapter(childrenAdapter);
        episodeRecycler.requestFocus();
        for (int i = 0; i < data.size(); i++) {
            VodDetail.Videos videos = data.get(i);
            if (videos.isLastTimeWatch) {
                // Only the first flagged episode is used, because the loop breaks after it. If
                // none is flagged, focus stays on the RecyclerView itself.
                episodeLayoutManager.scrollToPositionWithOffset(i, 0);
                int position = i;

                // Focusing is posted because the scrolled-to item view exists only after the next
                // layout pass.
                episodeRecycler.post(() -> focusEpisode(position));
                break;
            }
        }


    }

    private void focusEpisode(int position) {
        // The item may still not be laid out when the posted call runs; in that case nothing is
        // focused.
        if (episodeLayoutManager.findViewByPosition(position) != null) {
            episodeLayoutManager.findViewByPosition(position).requestFocus();
        }
    }

    @Override
    public void onParentSelected(int type, int position) {
        episodeLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void onEpisodeFocus(int position) {
        // Maps an episode index to its group of ten: positions 0–9 give ceil(0.1..1.0) = 1, so
        // group 0, and position 10 gives ceil(1.1) = 2, so group 1. A negative position gives 0 or
        // less, and the group row is left where it is.
        int intP = (int) Math.ceil((position + 1) / 10f);
        if (intP >= 1) {
            groupLayoutManager.scrollToPositionWithOffset(intP - 1, 0);
        }
        setArrow(position);
    }

    @Override
    public void onEpisodeClick(int position, int videoId) {
        itemClickListener.onItemClick(position, videoId);
    }

    public void setArrow(int selectedPos) {
        // With ten or fewer episodes both arrows stay hidden. For 25 episodes, position 0 hides
        // only the left arrow, position 24 hides only the right arrow, and any other position
        // shows both.
        if (episodeCount > 10) {
            if (selectedPos == 0) {
                leftArrow.setVisibility(View.INVISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            } else if (selectedPos == (episodeCount - 1)) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.INVISIBLE);
            } else {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.VISIBLE);
            }
        } else {
            leftArrow.setVisibility(View.INVISIBLE);
            rightArrow.setVisibility(View.INVISIBLE);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int videoId);
    }

    public VodDetail applyLastWatched(int id, VodDetail data) {
        // Reads the stored last-watched video id for this program id from DbQueries.
        int lastWatchedId = DbQueries.getIntValue(id);
        if (data != null) {
            // Both branches give the same result: every video whose id matches the stored id is
            // flagged, and all others are cleared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                data.videos.forEach(videos -> markLastWatched(lastWatchedId, videos));
            } else {
                for (int i = 0; i < data.videos.size(); i++) {
                    if (data.videos.get(i).videoId == lastWatchedId) {
                        data.videos.get(i).isLastTimeWatch = true;
                    } else {
                        data.videos.get(i).isLastTimeWatch = false;
                    }
                }
            }
            // The flags are set on the caller's objects, and the same instance is returned.
            vodDetail = data;
            setChildrenAdapter(data.videos);
        }
        return data;
    }

    private static void markLastWatched(int lastWatchedId, VodDetail.Videos videos) {
        if (videos.videoId == lastWatchedId) {
            videos.isLastTimeWatch = true;
        } else {
            videos.isLastTimeWatch = false;
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
