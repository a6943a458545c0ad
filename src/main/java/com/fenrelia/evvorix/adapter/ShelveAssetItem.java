/*
 * Wraps a ShelveAsset as a multi-type list entry whose item type is always code 6. The Companion
 * turns raw assets into these items field by field, so they can sit in the same adapter as other
 * multi-type entries.
 */
package com.fenrelia.evvorix.adapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import swl.com.requestframe.entity.ShelveAsset;

public final class ShelveAssetItem extends ShelveAsset implements MultiItemEntity {
    /**
     * Shared type code for every instance; 6 is a value HomeModuleItem's codes do not use.
     */
    private static int assetItemType;
    public static final Companion companion = new Companion();

    public static final class Companion {

        public final int getAssetItemType() {
            return ShelveAssetItem.assetItemType;
        }

        /**
         * Builds a new list of fresh items, one per input asset and in input order. Only the
         * properties set below are copied; the values themselves are passed by reference, so
         * list-valued fields such as tags and posterList are shared with the source asset.
         */
        public final List<ShelveAssetItem> fromAssets(List<? extends ShelveAsset> itemList) {
            Iterable<? extends ShelveAsset> iterable = itemList;
            // Presizes to the input size, or to 10 when the iterable is not a Collection.
            Collection<ShelveAssetItem> collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (ShelveAsset asset : iterable) {
                ShelveAssetItem shelveAssetItem = new ShelveAssetItem();
                shelveAssetItem.setContentId(asset.getContentId());
                shelveAssetItem.setPackagePrice(asset.getPackagePrice());
                shelveAssetItem.setName(asset.getName());
                shelveAssetItem.setActorDisplay(asset.getActorDisplay());
                shelveAssetItem.setType(asset.getType());
                shelveAssetItem.setProgramType(asset.getProgramType());
                shelveAssetItem.setVolumnCount(asset.getVolumnCount());
                shelveAssetItem.setUpdateCount(asset.getUpdateCount());
                shelveAssetItem.setAlias(asset.getAlias());
                shelveAssetItem.setDuration(asset.getDuration());
                shelveAssetItem.setDirector(asset.getDirector());
                shelveAssetItem.setScore(asset.getScore());
                shelveAssetItem.setUpdateTime(asset.getUpdateTime());
                shelveAssetItem.setTags(asset.getTags());
                shelveAssetItem.setViewPoint(asset.getViewPoint());
                shelveAssetItem.setDescEn(asset.getDescEn());
                shelveAssetItem.setDescription(asset.getDescription());
                shelveAssetItem.setVipType(asset.getVipType());
                shelveAssetItem.setLoveCount(asset.getLoveCount());
                // The source flag is read through isWhetherLoveCount, while the setter keeps the
                // set prefix.
                shelveAssetItem.setWhetherLoveCount(asset.isWhetherLoveCount());
                shelveAssetItem.setPosterList(asset.getPosterList());
                shelveAssetItem.setSubtitleFlag(asset.getSubtitleFlag());
                shelveAssetItem.setCurrencySymbol(asset.getCurrencySymbol());
                collection.add(shelveAssetItem);
            }
            // The list is returned directly, so callers get a mutable ArrayList.
            return (List<ShelveAssetItem>) collection;
        }
    }

    @Override
    public int getItemType() {
        // Ignores per-item data, so every instance reports the same type.
        return assetItemType;
    }

    static {
        assetItemType = 6;
        assetItemType = 6;
    }
}
