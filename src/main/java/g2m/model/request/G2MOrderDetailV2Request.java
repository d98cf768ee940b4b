package g2m.model.request;

import app.api2.ApiParam;
import app.api2.ApiRequest;
import app.api2.BodyType;

/**
 * Asks for the detail of G2M order {@code id}. Callers set the id through setId, so this
 * class is Java.
 */
public class G2MOrderDetailV2Request extends ApiRequest {

    @ApiParam(type = BodyType.PATH)
    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
