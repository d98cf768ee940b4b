package app.account

/** The merged click handler's name for the G2M corporate content detail screen (its back action). */
typealias G2mDetailFragment = CorporateContentDetailFragment
