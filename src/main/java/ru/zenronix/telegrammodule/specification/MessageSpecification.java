/*
 * Turns one SearchCriteria into a JPA predicate on messages. path maps the key to an attribute
 * path, following the operator, service tariff, state or call association for the known keys and
 * reading a direct attribute otherwise. toPredicate then picks the comparison from the operation.
 * Being a Specification, one criterion can be joined with others through and/or.
 */
package ru.zenronix.telegrammodule.specification;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

import ru.zenronix.telegrammodule.entity.coretlx.MsgMessage;
import ru.zenronix.telegrammodule.utils.SearchCriteria;

/**
 * A condition on messages for the archive search; the key names the message's property.
 */
public class MessageSpecification implements Specification<MsgMessage> {

    private final SearchCriteria criteria;

    public MessageSpecification(SearchCriteria criteria) {
        this.criteria = criteria;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Predicate toPredicate(Root<MsgMessage> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
        Path path = path(root);
        Object value = criteria.getValue();
        // tariffId and regionId come as Integer, the properties they name are Long
        if (value instanceof Number && Long.class.equals(path.getJavaType())) {
            // For example, Integer 3 becomes 3L. Only a path typed exactly Long triggers this;
            // other numeric paths get the value unchanged.
            value = ((Number) value).longValue();
        }
        switch (criteria.getOperation()) {
            // Both bounds include their limit: ">" means at or after, "<" at or before.
            case ">":
                return builder.greaterThanOrEqualTo(path, (Comparable) value);
            case "<":
                return builder.lessThanOrEqualTo(path, (Comparable) value);
            // Any other operation, ":" included, becomes an equality test.
            default:
                return builder.equal(path, value);
        }
    }

    /**
     * Each get through an association joins it as an inner join, so a message with no call, for
     * example, drops out of any search on a call key.
     */
    private Path<?> path(Root<MsgMessage> root) {
        switch (criteria.getKey()) {
            case "operatorId":
                return root.get("operator").get("id");
            case "tariffId":
                return root.get("service").get("tariff").get("id");
            case "stateId":
                // stateId follows the message's state record to that record's own state, two
                // levels deep.
                return root.get("state").get("state").get("id");
            case "regionId":
                return root.get("call").get("regionId");
            case "fgPlaceId":
                return root.get("call").get("fgplaceId");
            case "payPhone":
                return root.get("call").get("payPhone");
            case "receiveId":
                return root.get("call").get("receiveId");
            case "isAdvance":
                return root.get("call").get("fAvance");
            // Any other key is read as a direct MsgMessage attribute, and a name that is not one
            // fails when the query is built.
            default:
                return root.get(criteria.getKey());
        }
    }
}
