/*
 * Pairs two ChatModel values, one in the doctor role and one in the patient role, behind getters
 * and setters.
 */
package com.talveno.haoshuimian.model;

public class ChatDataModel {

    private ChatModel doctor;
    private ChatModel patient;

    public ChatModel getDoctor() {
        return doctor;
    }

    public void setDoctor(ChatModel doctor) {
        this.doctor = doctor;
    }

    public ChatModel getPatient() {
        return patient;
    }

    public void setPatient(ChatModel patient) {
        this.patient = patient;
    }

    /**
     * Embeds each ChatModel through its own toString, so the output depends on that class. A side
     * that is not set prints as null.
     */
    @Override
    public String toString() {
        return "ChatDataModel{" +
                "doctor=" + doctor +
                ", patient=" + patient +
                '}';
    }
}
