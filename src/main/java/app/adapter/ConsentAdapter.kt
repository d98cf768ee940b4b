/*
 * Binds Consent items into rows, each holding a switch, a title and a description for one
 * communication channel. The switch state comes from comparing the consent's status with a string
 * resource. The title and description are picked by consentType: there are four known types, and
 * any other type gets empty text. Each bind attaches a fresh ConsentCheckListener that holds this
 * adapter and the holder. Diffing matches consents by consentType and compares contents with
 * equals.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.callback.DispatchingCallback
import app.core.BaseApplication
import com.almedex.ceptesok.R
import com.almedex.ceptesok.databinding.ItemCommunicationPreferenceBinding
import com.almedex.ceptesok.model.entity.Consent

class ConsentAdapter(diffCallback: DiffUtil.ItemCallback<Any>) :
    ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    var consentChangeAction: DispatchingCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemCommunicationPreferenceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ConsentViewHolder(binding)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item index comes from the position argument, which is always a valid index
        // into the current list during binding.
        val adapterPos = position
        holder as ConsentViewHolder
        with(holder.binding) {
            val consent = getItem(adapterPos) as Consent

            // The switch is on only when status equals the consent_status_granted string read from
            // the application context, so the match depends on that resource's text.
            sbConsentPreference.isChecked = consent.status ==  BaseApplication.context.getString(R.string.consent_status_granted)
            sbConsentPreference.isClickable = true
            // An unknown consentType gets an empty title, so a recycled row never keeps the title
            // of the consent it showed before.
            tvPreferenceTitle.text = when (consent.consentType) {
                "CALL" -> BaseApplication.context.getString(R.string.profile_communication_preference_call_title)
                "EMAIL" -> BaseApplication.context.getString(R.string.profile_communication_preference_mail_title)
                "SMS" -> BaseApplication.context.getString(R.string.profile_communication_preference_sms_title)
                "WHATSAPP" -> BaseApplication.context.getString(R.string.profile_communication_preference_whatsapp_title)
                else -> ""
            }
            // The description uses the same four types and the same empty fallback as the title
            // above.
            tvPreferenceDesc.text = when (consent.consentType) {
                "CALL" -> BaseApplication.context.getString(R.string.profile_communication_preference_call_description)
                "EMAIL" -> BaseApplication.context.getString(R.string.profile_communication_preference_mail_description)
                "SMS" -> BaseApplication.context.getString(R.string.profile_communication_preference_sms_description)
                "WHATSAPP" -> BaseApplication.context.getString(R.string.profile_communication_preference_whatsapp_description)
                else -> ""
            }
            // A new listener is built on every bind, pairing this adapter with the holder now
            // being bound.
            sbConsentPreference.setOnCheckedChangeListener(ConsentCheckListener(this@ConsentAdapter, holder))

        }
    }

    class ConsentViewHolder(val binding : ItemCommunicationPreferenceBinding) : RecyclerView.ViewHolder(binding.root)
    

    class ConsentDiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            return (oldItem as Consent).equals(newItem as Consent)
        }

        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean {
            // Two consents with the same consentType are treated as the same row, and only their
            // contents are compared.
            return (oldItem  as Consent).consentType == (newItem as Consent).consentType
        }
    }

}
