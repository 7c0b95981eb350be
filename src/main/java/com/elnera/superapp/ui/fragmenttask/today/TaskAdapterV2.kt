/*
 * Shows tasks in a RecyclerView using two row layouts, an in-progress row and a completed row.
 * getItemViewType picks the layout for each item from its status and the feature flags.
 * onCreateViewHolder inflates the matching binding, and onBindViewHolder recomputes the type and
 * casts the holder to match. Both holders share the adapter's lastClickTime for click debouncing,
 * and each draws tag chips through a nested TagsAdapter. Only the progress holder reads newBadge,
 * which submitListAndMarkNew sets, and it clears the badge once it expires.
 */
package com.elnera.superapp.ui.fragmenttask.today

import com.elnera.common.base.IdentifiableDiffCallback
import com.google.android.flexbox.JustifyContent
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexDirection
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elnera.common.base.BaseAdapterDiffCallback
import com.elnera.common.data.local.enums.TaskStatus
import com.elnera.common.data.local.enums.TaskType
import com.elnera.common.extensions.isNotNullOrEmptyList
import com.elnera.common.extensions.setGone
import com.elnera.common.extensions.setInvisible
import com.elnera.common.extensions.setVisible
import com.elnera.common.extensions.toIntOrZero
import com.elnera.common.helper.DateHelper
import com.elnera.common.helper.DisplayHelper
import com.elnera.superapp.databinding.ItemTaskCompletedV2Binding
import com.elnera.superapp.databinding.ItemTaskV2Binding
import com.elnera.superapp.release.R
import com.elnera.superapppublic.data.local.enums.TaskTag
import com.elnera.superapppublic.domain.model.TaskView
import com.elnera.superapppublic.ui.adapter.TagsAdapter
import com.elnera.ui.layout.SafeFlexboxLayoutManager
import org.threeten.bp.OffsetDateTime

/**
 * The processing, approval and submission flags only act together: when all three are true, the
 * item's beingProcessed decides the processing state; otherwise a sent status counts as
 * processing. The sosialisasi and komite flags decide whether times are formatted in progress
 * rows.
 */
class TaskAdapterV2(
  private val sosialisasiEnabled: Boolean = true,
  private val komiteLapangEnabled: Boolean = true,
  private val processingEnabled: Boolean = false,
  private val approvalEnabled: Boolean = false,
  private val submissionEnabled: Boolean = false,
  private val onItemClick: (TaskView) -> Unit
) : ListAdapter<TaskView, RecyclerView.ViewHolder>(BaseAdapterDiffCallback()) {

  /**
   * Transient "New" badge: pair of (item position, wall-clock expiry).
   * After expiry the viewholder clears it on the next bind of that position.
   */
  private var newBadge: Pair<Int, OffsetDateTime>? = null

  /**
   * Shared by every holder of this adapter, so a tap on any row within 500 ms of the last accepted
   * tap on any row is ignored.
   */
  private var lastClickTime = 0L

  companion object {
    private const val VIEW_TYPE_PROGRESS = 0
    private const val VIEW_TYPE_COMPLETED = 1
  }

  /**
   * Without all three flags, isProcessing equals isSent, so a sent task always uses the progress
   * layout and only a completed, non-sent task uses the completed one. With all three flags on, a
   * sent or completed task uses the completed layout unless beingProcessed is true.
   */
  override fun getItemViewType(position: Int): Int {
    val item = getItem(position)
    val status = item.status
    val isProcessing = if (processingEnabled && approvalEnabled && submissionEnabled) {
      item.beingProcessed
    } else {
      TaskStatus.isSent(status)
    }

    return if ((TaskStatus.isSent(status) || TaskStatus.isCompleted(status)) && !isProcessing) {
      VIEW_TYPE_COMPLETED
    } else {
      VIEW_TYPE_PROGRESS
    }
  }

  /**
   * Submits [newList] and shows the "New" badge on the item at [position] for one minute.
   * The badge is applied in [ProgressViewHolder.bind] when the bound position matches.
   */
  fun submitListAndMarkNew(newList: List<TaskView>?, position: Int) {
    submitList(newList)
    // The badge is keyed by the index in newList, not by item identity, and it expires one minute
    // after this call.
    newBadge = Pair(position, OffsetDateTime.now().plusMinutes(1L))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return if (viewType == VIEW_TYPE_PROGRESS) {
      val binding = ItemTaskV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
      ProgressViewHolder(binding)
    } else {
      val binding = ItemTaskCompletedV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
      CompletedViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val item = getItem(position)
    // The type is recomputed here so the cast matches the holder that onCreateViewHolder built for
    // this position; the else branch only covers values other than the two constants.
    when (getItemViewType(position)) {
      VIEW_TYPE_PROGRESS -> (holder as ProgressViewHolder).bind(item, position)
      VIEW_TYPE_COMPLETED -> (holder as CompletedViewHolder).bind(item, position)
      else -> (holder as ProgressViewHolder).bind(item, position)
    }
  }

  inner class ProgressViewHolder(private val binding: ItemTaskV2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * For example, a tap at 1000 ms is accepted, a tap at 1400 ms is dropped because 400 is not
     * above 500, and a tap at 1600 ms is accepted.
     */
    private fun onItemClicked(item: TaskView, view: View) {
      val currentTime = System.currentTimeMillis()
      if (currentTime - lastClickTime > 500L) {
        lastClickTime = currentTime
        onItemClick(item)
      }
    }

    /**
     * A new TagsAdapter and layout manager are attached on every bind. Tags are sorted by
     * ascending weight, and Kotlin's sortedBy places tags with a null weight first.
     */
    private fun setupTagsAdapter(item: TaskView) {
      val tagsAdapter = TagsAdapter()
      binding.tagList.adapter = tagsAdapter
      // Flexbox layout options for the tag chips
      binding.tagList.layoutManager = SafeFlexboxLayoutManager(binding.root.context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
      }
      val sortedTags = item.tags?.sortedBy { it.tag?.weight }
      tagsAdapter.submitList(sortedTags?.toMutableList<IdentifiableDiffCallback>())
    }

    fun bind(item: TaskView, position: Int) {
      val showMessage = TaskStatus.isNotEligible(item.status) || TaskStatus.isRejected(item.status)
      val isDisableSosialisasi = item.type == TaskType.SOSIALISASI && !sosialisasiEnabled
      val isDisanko = item.type == TaskType.KOMITE_LAPANG && !komiteLapangEnabled
      val isProcessing = if (processingEnabled && approvalEnabled && submissionEnabled) {
        item.beingProcessed
      } else {
        TaskStatus.isSent(item.status)
      }
      // When the type is disabled, the raw start and end strings are shown unformatted. Otherwise
      // a Zulu time is shifted to the local offset and then formatted, and a null becomes an empty
      // string before formatting.
      val startTime = if (isDisableSosialisasi || isDisanko) item.startDateTime
      else DisplayHelper.formatTime(DateHelper.toLocalOffsetIfZulu(item.startDateTime).orEmpty())
      val endTime = if (isDisableSosialisasi || isDisanko) item.endDateTime
      else DisplayHelper.formatTime(DateHelper.toLocalOffsetIfZulu(item.endDateTime).orEmpty())
      val dateTime = "$startTime - $endTime"

      val badge = newBadge
      // The badge shows only while the bound position matches and the expiry is still in the
      // future. The first bind of that position after expiry clears the badge, so later binds skip
      // the time check.
      if (badge != null && badge.first == position && OffsetDateTime.now().isBefore(badge.second)) {
        binding.newIndicator.setVisible()
      } else {
        if (badge != null && badge.first == position) {
          newBadge = null
        }
        binding.newIndicator.setGone()
      }
      // A type without an icon (0) shows none.
      binding.taskIconImage.setImageDrawable(
        item.type?.icon.toIntOrZero().takeIf { it != 0 }?.let {
          ContextCompat.getDrawable(binding.root.context, it)
        }
      )
      binding.titleText.text = item.title
      binding.subTitleText.text = binding.root.context.getString(R.string.subtitle_task, item.type?.title, dateTime)
      binding.tagList.visibility = if (item.tags.isNotNullOrEmptyList()) View.VISIBLE else View.GONE
      // When tags are empty, the list is only hidden, and the adapter from an earlier bind stays
      // attached.
      if (item.tags.isNotNullOrEmptyList()) setupTagsAdapter(item)
      // The status supplies resource ids for its label, text color and background.
      binding.statusText.text = binding.root.context.getString(item.status.title)
      binding.statusText.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          item.status.textColor
        )
      )
      binding.statusText.background = ContextCompat.getDrawable(
        binding.root.context,
        item.status.background
      )
      binding.messageText.visibility = if (showMessage) View.VISIBLE else View.GONE
      if (showMessage) {
        binding.messageText.text = item.rejectedCause
      }
      binding.root.setOnClickListener { onItemClicked(item, it) }

      // The last row keeps its divider space but hides it; for example, with itemCount 5, position
      // 4 is invisible and positions 0 to 3 are visible.
      if (position + 1 != itemCount) {
        binding.divider.setVisible()
      } else {
        binding.divider.setInvisible()
      }

      binding.processingLayout.visibility = if (isProcessing) {
        View.VISIBLE
      } else {
        View.GONE
      }
    }
  }

  inner class CompletedViewHolder(private val binding: ItemTaskCompletedV2Binding) :
    RecyclerView.ViewHolder(binding.root) {

    private fun onItemClicked(item: TaskView, view: View) {
      val currentTime = System.currentTimeMillis()
      if (currentTime - lastClickTime > 500L) {
        lastClickTime = currentTime
        onItemClick(item)
      }
    }

    private fun setupTagsAdapter(item: TaskView) {
      val tagsAdapter = TagsAdapter()
      binding.tagList.adapter = tagsAdapter
      // Flexbox layout options for the tag chips
      binding.tagList.layoutManager = SafeFlexboxLayoutManager(binding.root.context).apply {
        flexDirection = FlexDirection.ROW
        flexWrap = FlexWrap.WRAP
        justifyContent = JustifyContent.FLEX_START
      }
      val sortedTags = item.tags?.sortedBy { it.tag?.weight }
      tagsAdapter.submitList(sortedTags?.toMutableList<IdentifiableDiffCallback>())
    }

    /**
     * Completed rows have no separate subtitle; the type title and task title go through the same
     * format string as the progress subtitle.
     */
    fun bind(item: TaskView, position: Int) {
      val taskTypeString = item.type?.title
      binding.titleText.text = binding.root.context.getString(R.string.subtitle_task, taskTypeString, item.title)

      binding.statusText.text = ContextCompat.getString(binding.root.context, item.status.title)
      binding.statusText.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          item.status.textColor
        )
      )
      binding.statusText.background = ContextCompat.getDrawable(
        binding.root.context,
        item.status.background
      )

      if (position + 1 != itemCount) {
        binding.divider.setVisible()
      } else {
        binding.divider.setInvisible()
      }

      // The priority label shows when any tag is PRIO; null tags give false.
      val showPriority = item.tags?.any { it.tag == TaskTag.PRIO } ?: false
      binding.priorityLabelText.visibility = if (showPriority) {
        View.VISIBLE
      } else {
        View.GONE
      }

      binding.tagList.visibility = if (item.tags.isNotNullOrEmptyList()) {
        View.VISIBLE
      } else {
        View.GONE
      }
      // As in the progress row, the tag adapter is only rebuilt when there are tags.
      if (item.tags.isNotNullOrEmptyList()) setupTagsAdapter(item)
      binding.root.setOnClickListener { onItemClicked(item, it) }
    }
  }
}
