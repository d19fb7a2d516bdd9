// Stand-in for cruxlab's sectionedrecyclerview lib.SectionDataManager: lays the sections out one after another in one RecyclerView adapter.
package com.cruxlab.sectionedrecyclerview.lib;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionDataManager {

    private static final int HEADER_FLAG = 0x10000;

    private final List<BaseSectionAdapter<?>> sections = new ArrayList<>();
    private int nextKey;

    private final RecyclerView.Adapter<BaseSectionAdapter.ViewHolder> adapter =
            new RecyclerView.Adapter<BaseSectionAdapter.ViewHolder>() {

        @Override
        public int getItemCount() {
            int count = 0;
            for (BaseSectionAdapter<?> section : sections) {
                count += section.headerCount() + section.itemCount;
            }
            return count;
        }

        @Override
        public int getItemViewType(int position) {
            BaseSectionAdapter<?> section = sectionAt(position);
            int offset = position - sectionStart(section) - section.headerCount();
            if (offset < 0) {
                return (section.key << 17) | HEADER_FLAG;
            }
            return (section.key << 17) | (section.getItemViewType(offset) & 0xFFFF);
        }

        @Override
        public BaseSectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int key = viewType >>> 17;
            for (BaseSectionAdapter<?> section : sections) {
                if (section.key == key) {
                    if ((viewType & HEADER_FLAG) != 0) {
                        return ((SectionAdapter<?, ?>) section).onCreateHeaderViewHolder(parent);
                    }
                    return section.onCreateItemViewHolder(parent, (short) (viewType & 0xFFFF));
                }
            }
            throw new IllegalStateException("No section for view type " + viewType);
        }

        @Override
        public void onBindViewHolder(BaseSectionAdapter.ViewHolder holder, int position) {
            BaseSectionAdapter<?> section = sectionAt(position);
            int offset = position - sectionStart(section) - section.headerCount();
            if (offset < 0) {
                ((SectionAdapter<?, ?>) section).bindHeader(holder);
            } else {
                section.bindItem(holder, offset);
            }
        }
    };

    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public void addSection(BaseSectionAdapter<?> section) {
        section.manager = this;
        section.key = nextKey++;
        section.itemCount = section.getItemCount();
        int start = adapter.getItemCount();
        sections.add(section);
        adapter.notifyItemRangeInserted(start, section.headerCount() + section.itemCount);
    }

    public int getSectionCount() {
        return sections.size();
    }

    int sectionStart(BaseSectionAdapter<?> target) {
        int start = 0;
        for (BaseSectionAdapter<?> section : sections) {
            if (section == target) {
                return start;
            }
            start += section.headerCount() + section.itemCount;
        }
        throw new IllegalStateException("Section is not added");
    }

    private BaseSectionAdapter<?> sectionAt(int position) {
        int start = 0;
        for (BaseSectionAdapter<?> section : sections) {
            start += section.headerCount() + section.itemCount;
            if (position < start) {
                return section;
            }
        }
        throw new IndexOutOfBoundsException("Position " + position);
    }

    void sectionChanged(BaseSectionAdapter<?> section) {
        int oldCount = section.itemCount;
        int newCount = section.getItemCount();
        section.itemCount = newCount;
        int first = sectionStart(section) + section.headerCount();
        int common = Math.min(oldCount, newCount);
        if (common > 0) {
            adapter.notifyItemRangeChanged(first, common);
        }
        if (newCount > oldCount) {
            adapter.notifyItemRangeInserted(first + oldCount, newCount - oldCount);
        } else if (newCount < oldCount) {
            adapter.notifyItemRangeRemoved(first + newCount, oldCount - newCount);
        }
    }

    void itemChanged(BaseSectionAdapter<?> section, int position) {
        adapter.notifyItemChanged(sectionStart(section) + section.headerCount() + position);
    }

    void headerChanged(SectionAdapter<?, ?> section) {
        adapter.notifyItemChanged(sectionStart(section));
    }
}
