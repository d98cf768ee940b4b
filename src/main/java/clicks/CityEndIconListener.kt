package clicks

import android.text.method.PasswordTransformationMethod
import android.view.View
import g2m.view.layout.G2MAddCreditCardLayout

/** End icon of the G2M card form's CVV field (mode 5): shows or hides the CVV digits. */
class CityEndIconListener(val mode: Int, val layout: G2MAddCreditCardLayout) : View.OnClickListener {
    override fun onClick(view: View?) {
        val etCvv = layout.binding.etCvv
        etCvv.transformationMethod =
            if (etCvv.transformationMethod == null) PasswordTransformationMethod.getInstance() else null
    }
}
