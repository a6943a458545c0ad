/*
 * Wraps search results so a multi-type list adapter can tell items apart: getItemType picks the
 * hot or normal view type from the program type. The Companion builds instances by copying fields
 * from plain SearchShelveItem objects, one at a time or a whole list.
 */
package com.fenrelia.evvorix.bean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenrelia.evvorix.adapter.SearchResultAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import swl.com.requestframe.entity.SearchShelveItem;

public final class SearchResultItem extends SearchShelveItem implements MultiItemEntity {
	@Override
	public int getItemType() {
		// Intrinsics.areEqual is null-safe, so an item with a null program type falls to the
		// normal type; only the exact string "news" selects the hot type, and "News" also gives
		// normal.
		return Intrinsics.areEqual((Object) "news", (Object) getProgramType()) ? SearchResultAdapter.Companion.getHotType() : SearchResultAdapter.Companion.getNormalType();
	}

	public static final class Companion {
		private Companion() {
		}

		/**
		 * The marker argument is ignored; this public constructor only delegates to the private
		 * one and is used once, by the Companion field below.
		 */
		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * Builds a new list in the input's order, with one fresh SearchResultItem per element and
		 * each listed property set through its setter; an empty input gives an empty list. Unlike
		 * copy, it also carries the whetherLoveCount flag, so the two methods produce different
		 * items from the same source.
		 */
		public final List<SearchResultItem> transformItem(List<? extends SearchShelveItem> itemList) {
			List<? extends SearchShelveItem> items = itemList;
			// Capacity comes from the input size when it is a collection, which a List always is;
			// 10 is only the fallback for other iterables.
			Collection<SearchResultItem> results = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
			
			for (SearchShelveItem item : items) {
				SearchResultItem resultItem = new SearchResultItem();
				resultItem.setType(item.getType());
				resultItem.setContentId(item.getContentId());
				resultItem.setName(item.getName());
				resultItem.setDirector(item.getDirector());
				resultItem.setActorDisplay(item.getActorDisplay());
				resultItem.setOriginalCountry(item.getOriginalCountry());
				resultItem.setReleaseTime(item.getReleaseTime());
				resultItem.setTags(item.getTags());
				resultItem.setProgramType(item.getProgramType());
				resultItem.setPosterList(item.getPosterList());
				resultItem.setReferencePrices(item.getReferencePrices());
				resultItem.setVipType(item.getVipType());
				resultItem.setProductCode(item.getProductCode());
				resultItem.setAlias(item.getAlias());
				resultItem.setSubtitleFlag(item.getSubtitleFlag());
				resultItem.setUpdateCount(item.getUpdateCount());
				resultItem.setScore(item.getScore());
				resultItem.setDuration(item.getDuration());
				resultItem.setVolumnCount(item.getVolumnCount());
				resultItem.setSize(item.getSize());
				resultItem.setPackageCode(item.getPackageCode());
				resultItem.setCurrencySymbol(item.getCurrencySymbol());
				resultItem.setPackagePrice(item.getPackagePrice());
				resultItem.setWhetherLoveCount(item.isWhetherLoveCount());
				results.add(resultItem);
				
			}
			
			// The cast holds because results was created as an ArrayList of SearchResultItem.
			return (List<SearchResultItem>) (results);
		}

		/**
		 * Copies one item with the same setters as transformItem except whetherLoveCount, which
		 * keeps whatever value a new instance starts with.
		 */
		public final SearchResultItem copy(SearchShelveItem it) {
			SearchResultItem item = new SearchResultItem();
			item.setType(it.getType());
			item.setContentId(it.getContentId());
			item.setName(it.getName());
			item.setDirector(it.getDirector());
			item.setActorDisplay(it.getActorDisplay());
			item.setOriginalCountry(it.getOriginalCountry());
			item.setReleaseTime(it.getReleaseTime());
			item.setTags(it.getTags());
			item.setProgramType(it.getProgramType());
			item.setPosterList(it.getPosterList());
			item.setReferencePrices(it.getReferencePrices());
			item.setVipType(it.getVipType());
			item.setProductCode(it.getProductCode());
			item.setAlias(it.getAlias());
			item.setSubtitleFlag(it.getSubtitleFlag());
			item.setUpdateCount(it.getUpdateCount());
			item.setScore(it.getScore());
			item.setDuration(it.getDuration());
			item.setVolumnCount(it.getVolumnCount());
			item.setSize(it.getSize());
			item.setPackageCode(it.getPackageCode());
			item.setCurrencySymbol(it.getCurrencySymbol());
			item.setPackagePrice(it.getPackagePrice());
			return item;
		}
	}

	/**
	 * The single shared Companion, reached as SearchResultItem.Companion.
	 */
	public static final Companion Companion = new Companion(null);

}
