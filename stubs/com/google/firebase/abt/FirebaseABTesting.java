// Stand-in for com.google.firebase:firebase-abt (FirebaseABTesting), which no registry serves.
// c(experiments) replaces the running experiments with the given ones (each a map with at least
// "experimentId" and "variantId"); they are kept in memory, nothing is reported to analytics.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    public synchronized void c(List<Map<String, String>> replacements) throws AbtException {
        if (replacements == null) {
            throw new AbtException("The replacement experiment list is null.");
        }
        List<Map<String, String>> taken = new ArrayList<>();
        for (Map<String, String> experiment : replacements) {
            if (experiment.get("experimentId") == null || experiment.get("variantId") == null) {
                throw new AbtException("An experiment has no experimentId or variantId: " + experiment);
            }
            taken.add(new HashMap<>(experiment));
        }
        experiments.clear();
        experiments.addAll(taken);
    }
}
