/*
 * Keeps an ordered list of Voice recordings and one selected index, playingPosition. Every change
 * to the list adjusts that index so it keeps pointing at the same recording or at its replacement.
 * Adds, removes and drag swaps update the list and the index together. Rows re-render from the
 * index, so only the selected row's length text is marked selected. Row taps, deletes and the
 * previous/next steppers move the index. Taps and deletes report the new selection's path and
 * display length through OnAudioOperationListener, while the steppers return the Voice to the
 * caller.
 */
package com.example.administrator.studentsclient.utils.audio;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.administrator.studentsclient.R;
import com.example.administrator.studentsclient.utils.UiUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 本地录音列表：点击播放，删除，拖动排序；记着正在播放的一条（默认第一条）
 */
public class VoiceAdapter extends RecyclerView.Adapter<VoiceAdapter.ViewHolder> {

    private final Context context;
    private final List<Voice> data = new ArrayList<>();
    /**
     * Stays 0 while the list is empty; whenever rows remain, remove keeps it within 0..size-1.
     */
    private int playingPosition = 0;
    private OnAudioOperationListener listener;

    public VoiceAdapter(Context context) {
        this.context = context;
    }

    public void setOnAudioOperationListener(OnAudioOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the live backing list, not a copy, so changing it directly skips the notify calls
     * and the index upkeep.
     */
    public List<Voice> getData() {
        return data;
    }

    public int getDataSize() {
        return data.size();
    }

    public void add(Voice voice) {
        data.add(voice);
        // Appending never shifts earlier rows, so the selected index needs no change.
        notifyItemInserted(data.size() - 1);
    }

    /**
     * 拖动换位，正在播放的一条跟着移动
     */
    public void swapUrlList(int from, int to) {
        // Out-of-range drag positions are ignored rather than letting Collections.swap throw.
        if (from < 0 || to < 0 || from >= data.size() || to >= data.size()) {
            return;
        }
        Collections.swap(data, from, to);
        // The index follows the recording: swapping 0 and 2 while 2 is selected sets the index to
        // 0, which still holds that recording.
        if (playingPosition == from) {
            playingPosition = to;
        } else if (playingPosition == to) {
            playingPosition = from;
        }
        notifyItemMoved(from, to);
    }

    /**
     * 删除一条；删的是正在播放的一条时，同一位置的下一条（没有时为前一条）成为当前一条
     */
    public void remove(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        // Captured before removal because the index is adjusted afterwards.
        boolean isDeletePlaying = position == playingPosition;
        data.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one shift up, so they are rebound to refresh their 1-based
        // numbers.
        notifyItemRangeChanged(position, data.size() - position);
        // With 3 rows and row 1 selected, deleting row 1 keeps index 1, which is now the former
        // row 2. Deleting a selected row 2 drops the index to 1, and deleting row 0 shifts it down
        // to 0.
        if (position < playingPosition || playingPosition >= data.size()) {
            playingPosition = Math.max(0, playingPosition - 1);
        }
        // A successor is reported only when the selected row was deleted; if the list became
        // empty, both next values are null and isClearAllAudio is true.
        Voice next = isDeletePlaying && !data.isEmpty() ? data.get(playingPosition) : null;
        if (listener != null) {
            listener.onAudioRemove(data.isEmpty(), isDeletePlaying,
                    next == null ? null : next.getFilePath(), next == null ? null : next.getStrLength());
        }
    }

    /**
     * 上一条，没有时为null
     */
    public Voice getLastAudioPath() {
        if (playingPosition - 1 < 0 || playingPosition - 1 >= data.size()) {
            return null;
        }
        playingPosition--;
        // Full refresh because both the old and the new selected rows must redraw their selected
        // state.
        notifyDataSetChanged();
        return data.get(playingPosition);
    }

    /**
     * 下一条，没有时为null
     */
    public Voice getNextAudioPath() {
        if (playingPosition + 1 >= data.size()) {
            return null;
        }
        playingPosition++;
        notifyDataSetChanged();
        return data.get(playingPosition);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_voice, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        Voice voice = data.get(position);
        // The label is the voice_item format filled with the 1-based row number and the display
        // length.
        holder.lengthTv.setText(String.format(UiUtil.getString(R.string.voice_item), position + 1, voice.getStrLength()));
        holder.lengthTv.setSelected(position == playingPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time because the bound position goes stale after
                // removals or moves; a holder no longer in the adapter reports a negative value
                // and is ignored.
                int pos = holder.getAdapterPosition();
                if (pos < 0 || pos >= data.size()) {
                    return;
                }
                playingPosition = pos;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onLocalAudioItemClick(data.get(pos).getFilePath(), data.get(pos).getStrLength());
                }
            }
        });
        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position from a holder that is already being removed falls into
                // remove's range check, so repeated taps do nothing.
                remove(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView lengthTv;
        TextView deleteTv;

        ViewHolder(View itemView) {
            super(itemView);
            lengthTv = itemView.findViewById(R.id.voice_length_tv);
            deleteTv = itemView.findViewById(R.id.voice_delete_tv);
        }
    }

    public interface OnAudioOperationListener {
        void onLocalAudioItemClick(String audioPath, String audioName);

        void onAudioRemove(boolean isClearAllAudio, boolean isDeletePlaying, String nextAudioPath, String nextAudioName);
    }
}
