// Stand-in for contacts-android (contacts.core.entities.Address): one postal address row of a raw contact.
package contacts.core.entities;

/**
 * This Address has fewer fields than the library's, which also has a PO box and a neighborhood.
 */
public class Address implements AddressEntity {
    private final String formattedAddress;
    private final String street;
    private final String city;
    private final String region;
    private final String postcode;
    private final String country;
    private final AddressEntity.Type type;
    private final String label;

    public Address(String formattedAddress, String street, String city, String region, String postcode, String country,
                   AddressEntity.Type type, String label) {
        this.formattedAddress = formattedAddress;
        this.street = street;
        this.city = city;
        this.region = region;
        this.postcode = postcode;
        this.country = country;
        this.type = type;
        this.label = label;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getStreet() {
        return street;
    }

    public String getCity() {
        return city;
    }

    public String getRegion() {
        return region;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getCountry() {
        return country;
    }

    public AddressEntity.Type getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }
}
