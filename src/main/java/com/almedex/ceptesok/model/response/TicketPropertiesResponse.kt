/*
 * Turns a tree of channels, their subjects and the subjects' subtitles into sorted ContactUsItem
 * lists for three successive selection levels. Each lower level is found by matching nameLabel
 * against the text of the item picked one level up, so callers pass items taken from the previous
 * level's list.
 */
package com.almedex.ceptesok.model.response

import app.api2.BaseResponse
import com.almedex.ceptesok.model.entity.ContactUsItem
import com.almedex.ceptesok.model.entity.TicketProperty

class TicketPropertiesResponse : BaseResponse() {
    var channels: List<TicketProperty>? = null

    /**
     * One item per channel, with no subtitles or order-required value; null channels give an empty
     * list, and sorting uses ContactUsItem's natural ordering.
     */
    fun getShoppingCenterList(): List<ContactUsItem> {
        val list: MutableList<ContactUsItem> = mutableListOf()
        channels?.forEach { channel ->
            list.add(
                ContactUsItem(
                    channel.name,
                    channel.nameLabel,
                    null,
                    null,
                    false
                )
            )
        }

        return list.sorted()
    }

    fun getSubjectList(shoppingCenterItem: ContactUsItem?): List<ContactUsItem> {
        val list: MutableList<ContactUsItem> = mutableListOf()

        // The first channel whose nameLabel equals the item's text is used; no match or missing
        // subjects gives an empty list, and a null item matches only a channel with a null
        // nameLabel.
        channels?.find { it.nameLabel == shoppingCenterItem?.text }?.subjects?.forEach { subjects ->
            list.add(
                ContactUsItem(
                    subjects.name,
                    subjects.nameLabel,
                    subjects.subtitles,
                    null,
                    false
                )
            )
        }

        return list.sorted()
    }

    fun getSubtitleList(shoppingCenterItem: ContactUsItem?, subjectItem: ContactUsItem?): List<ContactUsItem> {
        val list: MutableList<ContactUsItem> = mutableListOf()

        // Both lookups take the first match; only subtitle items carry orderRequired.
        channels?.find { it.nameLabel == shoppingCenterItem?.text }?.subjects?.find { it.nameLabel == subjectItem?.text }?.subtitles?.forEach { subtitles ->
            list.add(
                ContactUsItem(
                    subtitles.name,
                    subtitles.nameLabel,
                    null,
                    subtitles.orderRequired,
                    false
                )
            )
        }

        return list.sorted()
    }
}
