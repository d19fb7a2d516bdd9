// Stand-in for cruxlab's sectionedrecyclerview lib.BaseSectionAdapter: one section's items, shown through SectionDataManager.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSectionAdapter<IVH extends BaseSectionAdapter.ItemViewHolder> {

    SectionDataManager manager;
    int key;
    int itemCount;

    public abstract int getItemCount();

    public abstract IVH onCreateItemViewHolder(ViewGroup parent, short type);

    public abstract void onBindItemViewHolder(IVH holder, int position);

    public short getItemViewType(int position) {
        return 0;
    }

    public void notifyDataSetChanged() {
        if (manager != null) {
            manager.sectionChanged(this);
        }
    }

    public void notifyItemChanged(int position) {
        if (manager != null) {
            manager.itemChanged(this, position);
        }
    }

    int headerCount() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    void bindItem(ViewHolder holder, int position) {
        holder.section = this;
        onBindItemViewHolder((IVH) holder, position);
    }

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        BaseSectionAdapter<?> section;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        /** Position of the item within its section, or RecyclerView.NO_POSITION. */
        public int getSectionAdapterPosition() {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || section == null || section.manager == null) {
                return RecyclerView.NO_POSITION;
            }
            return position - section.manager.sectionStart(section) - section.headerCount();
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
