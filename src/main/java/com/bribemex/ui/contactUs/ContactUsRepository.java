package com.bribemex.ui.contactUs;

import com.bribemex.data.repository.CommonResponseRepository;

import javax.inject.Inject;

/** Receives the answer to POST Communications/ContactUs for the screen. */
public final class ContactUsRepository extends CommonResponseRepository {
    @Inject
    public ContactUsRepository() {
    }
}
