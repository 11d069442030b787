package jp.co.bravoro.alligatorxx.modules.payment.api.response.popular_ticket.join_popular_user;

import jp.co.bravoro.alligatorxx.modules.phone_number_verification.api.response.BaseResponse;

/**
 * Answer to joining the popular users: the publication, or a url. Built by
 * JoinPopularUserResponseDeserializer; only one of the two is set.
 */
public class JoinPopularUserResponse extends BaseResponse {
    private Publication publication;

    public Publication getPublication() {
        return publication;
    }

    public void setPublication(Publication publication) {
        this.publication = publication;
    }
}
