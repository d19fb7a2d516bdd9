// Stand-in for cruxlab's sectionedrecyclerview lib.SectionAdapter: a section with a header row above its items.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;

public abstract class SectionAdapter<IVH extends BaseSectionAdapter.ItemViewHolder, HVH extends BaseSectionAdapter.HeaderViewHolder>
        extends BaseSectionAdapter<IVH> {

    private final boolean headerVisible;
    private final boolean headerPinned;

    public SectionAdapter(boolean isHeaderVisible, boolean isHeaderPinned) {
        this.headerVisible = isHeaderVisible;
        this.headerPinned = isHeaderPinned;
    }

    public abstract HVH onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(HVH holder);

    public boolean isHeaderVisible() {
        return headerVisible;
    }

    public boolean isHeaderPinned() {
        return headerPinned;
    }

    public void notifyHeaderChanged() {
        if (manager != null && headerVisible) {
            manager.headerChanged(this);
        }
    }

    @Override
    int headerCount() {
        return headerVisible ? 1 : 0;
    }

    @SuppressWarnings("unchecked")
    void bindHeader(ViewHolder holder) {
        holder.section = this;
        onBindHeaderViewHolder((HVH) holder);
    }
}
