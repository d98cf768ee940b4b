package g2m.model.request

import api.ApiRequest

class GetG2MInitConfigRequest : ApiRequest() {

}
