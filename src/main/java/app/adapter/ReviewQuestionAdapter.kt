/*
 * Lists ReviewQuestion items, each shown in a RateQuestionViewHolder built in code from the
 * parent's context and used as the row's item view. The bind hands the whole question to
 * setReviewQuestion, and DiffUtil matches questions by id and compares them with equals. A
 * question keeping its id but with changed fields is rebound in place rather than replaced.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.cart2.RateQuestionViewHolder
import com.almedex.ceptesok.model.entity.ReviewQuestion

class ReviewQuestionAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(ReviewQuestionDiffCallback()) {

    inner class ReviewQuestionViewHolder(
        val rateQuestionView: RateQuestionViewHolder
    ): RecyclerView.ViewHolder(rateQuestionView)

    class ReviewQuestionDiffCallback : DiffUtil.ItemCallback<Any>() {

        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            val oldQuestion = oldItem as ReviewQuestion
            val newQuestion = newItem as ReviewQuestion
            return oldQuestion.id == (newQuestion.id)
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return (oldItem as ReviewQuestion).equals(newItem as ReviewQuestion)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ReviewQuestionViewHolder(RateQuestionViewHolder(parent.context))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ReviewQuestionViewHolder
        // The cast expects every list entry to be a ReviewQuestion and throws ClassCastException
        // for any other type.
        val item = getItem(position) as ReviewQuestion
        with(viewHolder.rateQuestionView) {
            setReviewQuestion(item)
        }
    }
}
